package com.selderen.utils

import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * 类及其父类(到Object为止)的所有实例字段,子类的在前
 */
fun getAllFieldsExtends(clazz: Class<*>): Array<Field> =
    generateSequence(clazz) { it.superclass }
        .takeWhile { it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filterNot { Modifier.isStatic(it.modifiers) }
        .toList().toTypedArray()

/**
 * 同getAllFieldsExtends,同名字段只留子类的
 */
fun getAllFieldsExtendsUnique(clazz: Class<*>): Array<Field> =
    getAllFieldsExtends(clazz).distinctBy { it.name }.toTypedArray()

/**
 * Class.forName能加载回来的类名
 */
fun Class<*>.toClassString(): String = name
