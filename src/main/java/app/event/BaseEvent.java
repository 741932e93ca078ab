package app.event;

/**
 * 事件总线上所有事件的标记接口。BaseActivity / BaseFragment 按这个类型订阅，
 * 再用 instanceof 分辨具体事件。
 */
public interface BaseEvent {
}
