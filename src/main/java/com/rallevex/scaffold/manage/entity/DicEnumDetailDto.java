package com.rallevex.scaffold.manage.entity;

/**
 * One entry of the stored dictionary (key_DictionaryEnum): a key and its value ("1" means on).
 */
public class DicEnumDetailDto {
    public String key;
    public String value;
}
