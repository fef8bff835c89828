/*
 * A Gson TypeToken subclass that captures SettledExtensionModel as a Type for deserialisation.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import com.qualador.opt.optpublic.utils.SettledExtensionModel
import com.google.gson.reflect.TypeToken

class SettledExtensionModelTypeToken : TypeToken<SettledExtensionModel>()
