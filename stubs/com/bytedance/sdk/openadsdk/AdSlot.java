/*
 * Builder setters write into one AdSlot instance, which build() hands back itself.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's request: which ad (code id) and at what size.
 */
public class AdSlot {
    String codeId;
    int width;
    int height;
    int orientation;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
