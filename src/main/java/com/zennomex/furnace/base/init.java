/*
 * Declares an empty class with no fields or methods.
 */
package com.zennomex.furnace.base;

public class init {}
