package app.event;

import java.util.Map;

/**
 * Map事件
 * <p>
 * 主要携带了一系列{@link MapEvent#data}键值对.
 */
public class MapEvent implements BaseEvent {

    /**
     * Key-value payload; null until the publisher assigns a map.
     */
    public Map<String, Object> data;
}
