package com.privilin.etherealsoundelderly.model;

import com.privilin.library.base.AppBaseBean;

/**
 * Answer of AppService.getUpdateInfo; the app reads nothing of it but rt/des.
 */
public class UpdateBean extends AppBaseBean {
}
