package com.jalvatia.xljiangsu.adapter;

import android.widget.BaseAdapter;

/**
 * The adapter of the friend-circle list. Only the unwired friend-circle download names it, to
 * refresh it; nothing builds its rows yet.
 */
public abstract class ZhuanJiaZuAdapter extends BaseAdapter {
}
