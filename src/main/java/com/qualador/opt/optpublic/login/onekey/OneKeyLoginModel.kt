/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.qualador.opt.optpublic.login.onekey

class OneKeyLoginModel
