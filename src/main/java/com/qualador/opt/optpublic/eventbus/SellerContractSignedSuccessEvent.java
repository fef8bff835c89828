/*
 * Empty class with no fields or methods, usable only as a type.
 */
package com.qualador.opt.optpublic.eventbus;

public class SellerContractSignedSuccessEvent {
}
