package com.rallevex.scaffold.manage.entity;

/**
 * EventBus event posted whenever the batch selection may have changed.
 */
public class BatchManageUpdate {
}
