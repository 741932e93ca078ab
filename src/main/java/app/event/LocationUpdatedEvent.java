package app.event;

/**
 * 定位更新事件: LocationUtils 保存新的经纬度后发出.
 * <p>
 * 用于发布/订阅工具的空实现.
 */
public class LocationUpdatedEvent implements BaseEvent {
}
