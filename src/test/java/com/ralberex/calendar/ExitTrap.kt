package com.ralberex.calendar

import java.security.Permission

/** Runs [block] with System.exit trapped; returns the status the code asked to exit with, or null. */
@Suppress("DEPRECATION", "removal")
fun exitStatus(block: () -> Unit): Int? {
    var status: Int? = null
    val previous = System.getSecurityManager()
    System.setSecurityManager(object : SecurityManager() {
        override fun checkExit(code: Int) {
            status = code
            throw SecurityException("exit $code")
        }

        override fun checkPermission(perm: Permission) {}
    })
    try {
        block()
    } catch (e: SecurityException) {
    } finally {
        System.setSecurityManager(previous)
    }
    return status
}
