package com.galdera.cloudhomelist.supervisorpackager.Bean;

import com.galdera.cloudhomelist.designpackage.model.Tixian;

/**
 * One withdrawal row of queryTiXian, the same shape as the designer's.
 */
public class TiXianJiLu extends Tixian.DataEntity {
}
