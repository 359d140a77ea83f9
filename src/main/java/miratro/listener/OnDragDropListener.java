/*
 * Callbacks for drag-and-drop: drag start, drag finish, a drop on the remove target, and a hover
 * moving between ids.
 */
package miratro.listener;

import android.view.View;

public interface OnDragDropListener {

    void onDragStarted(int sourceId, int position, View view);

    void onDragFinished(int destId, int position);

    void onDroppedOnRemove();

    void onDragHovered(int lastHoveredId, int newHoveredId, View hoveredView);

}
