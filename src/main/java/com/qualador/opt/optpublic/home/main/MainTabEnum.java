/*
 * Empty annotation kept only in source, not in compiled classes.
 */
package com.qualador.opt.optpublic.home.main;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MainTabEnum {
}
