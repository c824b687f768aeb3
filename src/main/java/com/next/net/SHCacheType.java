package com.next.net;

/**
 * Cache policy chosen per task; the values carry their own comments.
 */
public enum SHCacheType {
	DISABLE, // 不需要缓存的
	NORMAL, // 普通缓存
	PERSISTENT, // 持久缓存
	PHOTO, // 图片缓存
	THUMBNAIL, // 缩略图缓存
	NOTKEYBUSSINESS // 不是关键业务数据
}
