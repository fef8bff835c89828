/*
 * Declares an empty object that holds no constants or members.
 */
package com.qualador.opt.optpublic.case_

object CaseCodeConst
