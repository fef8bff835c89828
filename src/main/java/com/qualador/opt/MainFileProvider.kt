/*
 * Subclasses AndroidX FileProvider unchanged, so the app has its own provider type.
 */
package com.qualador.opt

import androidx.core.content.FileProvider

class MainFileProvider :FileProvider()
