/*
 * Declares an activity that inherits SplashActivity and adds nothing.
 */
package com.qualador.opt.ui.splash

class Splash2Activity:SplashActivity()
