/*
 * Creates the map's card container in code, inflates its layout into it and stores the inflated
 * child views in the container's fields. The factory only builds; a private constructor keeps it
 * from being instantiated.
 */
package jobmap;

import android.content.Context;
import android.view.LayoutInflater;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.map.MapCardContainer;

/**
 * Builds the map's card container from map_card_container and binds its parts.
 */
public final class MapCardContainerFactory {

    private MapCardContainerFactory() {
    }

    public static MapCardContainer build(Context context) {
        MapCardContainer container = new MapCardContainer(context);
        // With attachToRoot true the layout's views become children of the container. That is why
        // the container's own findViewById can find them below, and why these lookups must come
        // after the inflate.
        LayoutInflater.from(context).inflate(R.layout.map_card_container, container, true);
        container.cardContainer = container.findViewById(R.id.map_card_container);
        container.cardView = container.findViewById(R.id.map_card);
        container.hintButton = container.findViewById(R.id.map_hint_button);
        container.recenterButton = container.findViewById(R.id.map_recenter_button);
        return container;
    }
}
