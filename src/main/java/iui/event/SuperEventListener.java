package iui.event;

/**
 * 事件监听接口的基础实现类。<br>
 */
public class SuperEventListener implements ISuperEventListener{

}
