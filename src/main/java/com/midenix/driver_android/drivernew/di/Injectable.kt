package com.midenix.driver_android.drivernew.di

/**
 * Marks a fragment to be injected when it is created.
 */
interface Injectable
