package com.branelix.park.bean;

/** 模板/银行卡列表项 (适配器尚未读取任何字段) */
public class TemplateListBean {
}
