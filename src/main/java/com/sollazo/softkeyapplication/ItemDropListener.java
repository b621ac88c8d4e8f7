/*
 * Reorders the key list when a row is dropped in the drag-sort list. The item moves within the
 * adapter, and the list's check marks move with it so they stay on the same keys.
 */
package com.sollazo.softkeyapplication;

import com.mobeta.android.dslv.DragSortListView;

import keys.KeyConfig;
import keys.KeyConfigAdapter;

class ItemDropListener implements DragSortListView.DropListener {

    final MainActivity activity;
    final DragSortListView listView;
    final KeyConfigAdapter adapter;

    ItemDropListener(MainActivity activity, DragSortListView listView, KeyConfigAdapter adapter) {
        this.activity = activity;
        this.listView = listView;
        this.adapter = adapter;
    }

    @Override
    public void drop(int from, int to) {

        // Dropping a row onto its own position changes nothing.
        if (from != to) {

            KeyConfig item = adapter.getItem(from);
            // The item is removed before it is inserted, so "to" indexes the shortened list. For
            // example, with [A,B,C,D], from=1 and to=3: removing B gives [A,C,D], and inserting at
            // 3 gives [A,C,D,B].
            adapter.remove(item);
            adapter.insert(item, to);
            listView.moveCheckState(from, to);
        }
    }
}
