package com.baidu.navisdk.ui.routeguide.subview;

/**
 * Stand-in for the navigation SDK's sub view base: a sub view shows and hides its own views.
 */
public abstract class BaseSubView {
	protected SubViewCallback callback;

	protected void show() {
	}

	protected void hide() {
	}
}
