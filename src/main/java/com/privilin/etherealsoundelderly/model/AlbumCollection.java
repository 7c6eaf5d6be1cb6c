package com.privilin.etherealsoundelderly.model;

import java.io.Serializable;

/**
 * An album collection an album belongs to (AlbumInfoBean.albumCollection); nothing of it is read.
 */
public class AlbumCollection implements Serializable {
}
