/*
 * Empty class with no state, so an instance carries meaning only through its type.
 */
package com.qualador.opt.optpublic.home.buyerhome.productdetail

class RefreshProductDetailEvent
