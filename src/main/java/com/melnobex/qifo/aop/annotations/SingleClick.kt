package com.melnobex.qifo.aop.annotations

/** Marks a click handler as debounced; the handlers use click.clickNoRepeat at their views. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleClick
