// Stand-in for the stark framework's file kind enum (stark.common.basic.constant.FileType).
package stark.common.basic.constant;

public enum FileType {
    APK,
    AUDIO,
    IMAGE,
    VIDEO
}
