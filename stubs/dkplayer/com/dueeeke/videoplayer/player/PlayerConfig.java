// Stand-in for DKVideoPlayer 2.x (com.dueeeke.videoplayer.player.PlayerConfig), written from its callers.
package com.dueeeke.videoplayer.player;

/** Player options, made with the Builder. */
public class PlayerConfig {
    public final boolean mLooping;
    public final boolean mEnableCache;
    public final boolean mSavingProgress;
    public final boolean mDisableAudioFocus;
    public final boolean mAddToPlayerManager;
    public final boolean mUsingSurfaceView;

    private PlayerConfig(Builder builder) {
        mLooping = builder.looping;
        mEnableCache = builder.enableCache;
        mSavingProgress = builder.savingProgress;
        mDisableAudioFocus = builder.disableAudioFocus;
        mAddToPlayerManager = builder.addToPlayerManager;
        mUsingSurfaceView = builder.usingSurfaceView;
    }

    public static class Builder {
        private boolean looping;
        private boolean enableCache;
        private boolean savingProgress;
        private boolean disableAudioFocus;
        private boolean addToPlayerManager;
        private boolean usingSurfaceView;

        public Builder setLooping() {
            looping = true;
            return this;
        }

        public Builder enableCache() {
            enableCache = true;
            return this;
        }

        public Builder savingProgress() {
            savingProgress = true;
            return this;
        }

        public Builder disableAudioFocus() {
            disableAudioFocus = true;
            return this;
        }

        /** The player becomes VideoViewManager's current player when it starts. */
        public Builder addToPlayerManager() {
            addToPlayerManager = true;
            return this;
        }

        public Builder usingSurfaceView() {
            usingSurfaceView = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
