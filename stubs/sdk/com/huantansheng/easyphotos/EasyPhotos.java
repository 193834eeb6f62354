// Stand-in for EasyPhotos (com.huantansheng.easyphotos, served by no registry): the album picker is not rebuilt;
// its builder takes the settings and start() opens nothing, as if the user left the album with nothing picked.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {
    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean showCamera, boolean useWidth, ImageEngine engine) {
        return new AlbumBuilder();
    }

    public static final class AlbumBuilder {
        /** How many photos may be picked. */
        public AlbumBuilder setCount(int count) {
            return this;
        }

        public AlbumBuilder setPuzzleMenu(boolean shown) {
            return this;
        }

        public AlbumBuilder setCleanMenu(boolean shown) {
            return this;
        }

        /** The result would come back under requestCode with the extra "keyOfEasyPhotosResult"; none comes. */
        public void start(int requestCode) {
        }
    }
}
