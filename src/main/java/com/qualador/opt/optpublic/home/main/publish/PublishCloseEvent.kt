/*
 * An empty class whose instances carry no fields or behaviour.
 */
package com.qualador.opt.optpublic.home.main.publish

class PublishCloseEvent
