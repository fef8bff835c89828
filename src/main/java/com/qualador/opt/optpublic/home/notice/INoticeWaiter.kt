/*
 * Declares an empty marker interface with no members.
 */
package com.qualador.opt.optpublic.home.notice

interface INoticeWaiter
