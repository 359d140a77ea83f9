/*
 * Passes each drag step to every registered OnDragDropListener in the order they were added; the
 * three handle methods forward their arguments unchanged.
 */
package miratro.widget;

import android.view.View;

import miratro.listener.OnDragDropListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 把 DragDropGirdView 的拖动过程分发给登记的 OnDragDropListener
 */
public class DragDropController {

    private final List<OnDragDropListener> mOnDragDropListeners = new ArrayList<>();

    public void addOnDragDropListener(OnDragDropListener listener) {
        // Adding the same listener again is ignored, so it never gets one event twice.
        if (!mOnDragDropListeners.contains(listener)) {
            mOnDragDropListeners.add(listener);
        }
    }

    /**
     * Package-private: only classes in miratro.widget can fire drag events.
     */
    void handleDragStarted(int sourceId, int position, View view) {
        for (OnDragDropListener listener : mOnDragDropListeners) {
            listener.onDragStarted(sourceId, position, view);
        }
    }

    void handleDragHovered(int lastHoveredPosition, int newHoveredPosition, View hoveredView) {
        for (OnDragDropListener listener : mOnDragDropListeners) {
            listener.onDragHovered(lastHoveredPosition, newHoveredPosition, hoveredView);
        }
    }

    void handleDragFinished(int destId, int position) {
        for (OnDragDropListener listener : mOnDragDropListeners) {
            listener.onDragFinished(destId, position);
        }
    }
}
