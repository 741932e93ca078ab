package config;

/**
 * Settings an uploader (app.upload) is built with. The uploaders only require that one is given:
 * a missing config makes their upload fail with code -2.
 */
public final class UploadConfig {
}
