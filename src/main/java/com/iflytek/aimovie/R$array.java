package com.iflytek.aimovie;

/**
 * Array resource IDs, type byte 0x07, entries 0 to 6. The fields are listed alphabetically but the
 * indexes are not in that order, so a field's position here says nothing about its index.
 */
public final class R$array {
    /**
     * This is an ID, not the array itself. The contents come from Resources, for example
     * getStringArray or obtainTypedArray.
     */
    public static final int m_city_id=0x7f070005;
    public static final int m_city_map=0x7f070006;
    public static final int m_knowledge_rule_auto_hide=0x7f070003;
    public static final int m_knowledge_rule_desc=0x7f070004;
    public static final int m_knowledge_rule_diplay_name=0x7f070001;
    public static final int m_knowledge_rule_tip=0x7f070002;
    public static final int m_knowledge_rule_type=0x7f070000;
}
