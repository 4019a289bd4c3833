/*
 * Base for Java-side item renderers. createContent1 looks up the WidgetManager for the given appId
 * only on its first call, converts the incoming bean into a SuperWidget and passes it to the
 * subclass's createContent.
 */
package iui.widget;

import cn.smartinvoke.IServerObject;
import cn.smartinvoke.gui.FlashViewer;

import iui.core.SuperWidget;
import iui.manage.ClassMetaManager;
import iui.manage.WidgetManager;

public abstract class ItemRendererComponent implements IServerObject {

	protected WidgetManager wm;

	protected ItemRendererData listData;

	protected Object data;

	public void createContent1(String appId, Object bean) {
		if (wm == null) {
			wm = (WidgetManager) FlashViewer.getViewerByAppId(appId).getWidgetManager();
		}
		this.createContent((SuperWidget) ClassMetaManager.getNativeVal(wm, bean));
	}

	public abstract void createContent(SuperWidget owner);

	public ItemRendererData getListData() {
		return listData;
	}

	public void setListData(ItemRendererData listData) {
		// The hook runs before the field is assigned, so getListData() inside it still returns the
		// previous value.
		onListDataChanged(listData);
		this.listData = listData;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		// As with list data, getData() inside the hook still returns the old value.
		onDataChanged(data);
		this.data = data;
	}

	public abstract void onDataChanged(Object data);

	public abstract void onListDataChanged(ItemRendererData listData);

	/* (non-Javadoc)
	 * @see cn.smartinvoke.IServerObject#gc()
	 */
	@Override
	public void gc() {

	}

}
