package com.zennomex.furnace;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.zennomex.furnace.permission.JPUSH_MESSAGE";
  }
}
