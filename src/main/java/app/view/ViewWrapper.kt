package app.view

/**
 * Common type of the view holders in this package.
 */
interface ViewWrapper
