/*
 * Keeps named groups of map markers, each group remembering which item every marker it added
 * stands for. A manager is bound to one GoogleMap; newCollection creates and registers a group,
 * getCollection finds it again by name, and each group's addMarker places markers on that shared
 * map. Clearing a group takes its markers off the map and forgets them.
 */
package com.briratro.work.ui.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named groups of markers on one map, each marker remembering the item it stands for.
 */
public class PinMarkerManager {

    private final GoogleMap map;
    /**
     * One entry per name; a second newCollection with the same name replaces the entry, so
     * getCollection then returns the newer group.
     */
    private final Map<String, Collection> collections = new HashMap<>();

    public PinMarkerManager(GoogleMap map) {
        this.map = map;
    }

    public Collection newCollection(String name) {
        Collection collection = new Collection();
        collections.put(name, collection);
        return collection;
    }

    public Collection getCollection(String name) {
        // Null when no collection was ever created under this name.
        return collections.get(name);
    }

    /**
     * Inner, not static, so every collection adds its markers to the manager's map.
     */
    public class Collection {

        /**
         * Insertion-ordered, so iteration follows the order markers were added.
         */
        private final Map<Marker, Object> markerItems = new LinkedHashMap<>();

        public Marker addMarker(MarkerOptions options, Object item) {
            Marker marker = map.addMarker(options);
            markerItems.put(marker, item);
            return marker;
        }

        /** The item of each marker in this collection. */
        public Map<Marker, Object> getMarkerItems() {
            // The live map, not a copy; changes made through it affect this collection.
            return markerItems;
        }

        /**
         * Removes each marker from the map before emptying the table, since once the entries are
         * gone the markers could no longer be reached to remove them.
         */
        public void clear() {
            for (Marker marker : markerItems.keySet()) {
                marker.remove();
            }
            markerItems.clear();
        }
    }
}
