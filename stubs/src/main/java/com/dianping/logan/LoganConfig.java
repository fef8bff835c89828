// Stand-in for Logan (com.dianping.logan): where logs go and how long they are kept. The encrypt
// key / IV are accepted but not used (the stand-in writes plain text).
package com.dianping.logan;

public class LoganConfig {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final long M = 1024L * 1024;

    String mCachePath;
    String mPathPath;
    byte[] mEncryptKey16;
    byte[] mEncryptIv16;
    long mMaxFile = 10 * M;
    long mDay = 7 * DAY;
    long mMinSDCard = 50 * M;

    LoganConfig() {
    }

    boolean isValid() {
        return mPathPath != null && mPathPath.length() > 0;
    }

    public static final class Builder {
        private final LoganConfig config = new LoganConfig();

        public Builder setCachePath(String cachePath) {
            config.mCachePath = cachePath;
            return this;
        }

        public Builder setPath(String path) {
            config.mPathPath = path;
            return this;
        }

        public Builder setEncryptKey16(byte[] encryptKey16) {
            config.mEncryptKey16 = encryptKey16;
            return this;
        }

        public Builder setEncryptIV16(byte[] encryptIv16) {
            config.mEncryptIv16 = encryptIv16;
            return this;
        }

        /** Maximum size of one day's file, in MB. */
        public Builder setMaxFile(long maxFile) {
            config.mMaxFile = maxFile * M;
            return this;
        }

        /** Days of logs kept. */
        public Builder setDay(long day) {
            config.mDay = day * DAY;
            return this;
        }

        public Builder setMinSDCard(long minSDCard) {
            config.mMinSDCard = minSDCard;
            return this;
        }

        public LoganConfig build() {
            return config;
        }
    }
}
