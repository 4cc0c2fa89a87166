package com.melnobex.qifo.aop.permission

/**
 * The permissions a method needs. There is no aspect processor here: the request itself is made
 * by permissionhelper.PermissionHelper.requestWithAction around the method's body.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Permissions(
    val value: Array<String>,
    val titleName: String,
    val titleAfterName: String = ""
)
