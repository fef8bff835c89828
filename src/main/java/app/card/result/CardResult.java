/*
 * Base type whose subclasses each copy matching fields from another instance.
 */
package app.card.result;

public abstract class CardResult {

    public abstract void copyFrom(CardResult that);
}
