// Stand-in for XUpdate's IUpdateParseCallback (XUpdate is not served by the reachable registries).
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParseCallback {
    void onParseResult(UpdateEntity updateEntity);
}
