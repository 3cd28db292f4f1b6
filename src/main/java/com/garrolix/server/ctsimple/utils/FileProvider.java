package com.garrolix.server.ctsimple.utils;

/**
 * 自定义类继承androidx.core.content.FileProvider
 */
public class FileProvider extends androidx.core.content.FileProvider {
}
