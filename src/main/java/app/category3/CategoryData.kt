/*
 * Holds the app's fixed catalog of category icons as Android resource IDs, and turns lookup keys
 * or IDs into resource entry names and strings. Two string-keyed maps turn a stored key into a
 * drawable ID, while per-group ID lists feed categoryTabs, which pairs each group with a label and
 * a title drawable. The name lookups run key to map to ID, then through resolveResourceName, which
 * asks the application resources for the entry name. The context and locale are getters that go to
 * AppHolder on each read, so building the tables never touches AppHolder; only the helpers that
 * use app or AppHolder.application reach it, and only when they are called.
 */
package app.category3

import android.content.Context
import app.bill4.ResourceItem
import app.dao.AppService
import app.di.AppHolder
import com.miririo.lib_repository.R
import java.util.Locale

/**
 * As a Kotlin object it is built once, on first access to any member, and every caller shares the
 * same instance. Its properties are initialized in declaration order, top to bottom.
 */
object CategoryData {

    /**
     * A getter, not a stored field: each read calls AppHolder.application again, so nothing is
     * captured when the object is initialized.
     */
    val app: Context get() = AppHolder.application

    /**
     * Re-evaluated on every access, so each read gets whatever getLocale returns at that moment
     * rather than a value fixed at startup.
     */
    val locale: Locale get() = AppHolder.localeResolver.getLocale()

    /**
     * Keys are decimal strings, so a lookup with "34" matches and one with "034" does not. Keys
     * "1" to "33" map to category_1 to category_33. From "34" on, the blocks run eat 34–53 (20),
     * shopping 54–77 (24), play 78–96 (19), transportation 97–110 (14), family 111–120 (10),
     * medical 121–128 (8), learn 129–138 (10), person 139–146 (8), home 147–161 (15), life 162–171
     * (10), fitness 172–181 (10), office 182–191 (10), revenue 192–201 (10) and other 202–209 (8).
     * That gives 209 entries with no gaps. mapOf returns a read-only map that keeps this insertion
     * order.
     */
    val categoryIcons: Map<String, Int> = mapOf(
        "1" to R.drawable.category_1,
        "2" to R.drawable.category_2,
        "3" to R.drawable.category_3,
        "4" to R.drawable.category_4,
        "5" to R.drawable.category_5,
        "6" to R.drawable.category_6,
        "7" to R.drawable.category_7,
        "8" to R.drawable.category_8,
        "9" to R.drawable.category_9,
        "10" to R.drawable.category_10,
        "11" to R.drawable.category_11,
        "12" to R.drawable.category_12,
        "13" to R.drawable.category_13,
        "14" to R.drawable.category_14,
        "15" to R.drawable.category_15,
        "16" to R.drawable.category_16,
        "17" to R.drawable.category_17,
        "18" to R.drawable.category_18,
        "19" to R.drawable.category_19,
        "20" to R.drawable.category_20,
        "21" to R.drawable.category_21,
        "22" to R.drawable.category_22,
        "23" to R.drawable.category_23,
        "24" to R.drawable.category_24,
        "25" to R.drawable.category_25,
        "26" to R.drawable.category_26,
        "27" to R.drawable.category_27,
        "28" to R.drawable.category_28,
        "29" to R.drawable.category_29,
        "30" to R.drawable.category_30,
        "31" to R.drawable.category_31,
        "32" to R.drawable.category_32,
        "33" to R.drawable.category_33,
        "34" to R.drawable.category_eat_1,
        "35" to R.drawable.category_eat_2,
        "36" to R.drawable.category_eat_3,
        "37" to R.drawable.category_eat_4,
        "38" to R.drawable.category_eat_5,
        "39" to R.drawable.category_eat_6,
        "40" to R.drawable.category_eat_7,
        "41" to R.drawable.category_eat_8,
        "42" to R.drawable.category_eat_9,
        "43" to R.drawable.category_eat_10,
        "44" to R.drawable.category_eat_11,
        "45" to R.drawable.category_eat_12,
        "46" to R.drawable.category_eat_13,
        "47" to R.drawable.category_eat_14,
        "48" to R.drawable.category_eat_15,
        "49" to R.drawable.category_eat_16,
        "50" to R.drawable.category_eat_17,
        "51" to R.drawable.category_eat_18,
        "52" to R.drawable.category_eat_19,
        "53" to R.drawable.category_eat_20,
        "54" to R.drawable.category_shopping_1,
        "55" to R.drawable.category_shopping_2,
        "56" to R.drawable.category_shopping_3,
        "57" to R.drawable.category_shopping_4,
        "58" to R.drawable.category_shopping_5,
        "59" to R.drawable.category_shopping_6,
        "60" to R.drawable.category_shopping_7,
        "61" to R.drawable.category_shopping_8,
        "62" to R.drawable.category_shopping_9,
        "63" to R.drawable.category_shopping_10,
        "64" to R.drawable.category_shopping_11,
        "65" to R.drawable.category_shopping_12,
        "66" to R.drawable.category_shopping_13,
        "67" to R.drawable.category_shopping_14,
        "68" to R.drawable.category_shopping_15,
        "69" to R.drawable.category_shopping_16,
        "70" to R.drawable.category_shopping_17,
        "71" to R.drawable.category_shopping_18,
        "72" to R.drawable.category_shopping_19,
        "73" to R.drawable.category_shopping_20,
        "74" to R.drawable.category_shopping_21,
        "75" to R.drawable.category_shopping_22,
        "76" to R.drawable.category_shopping_23,
        "77" to R.drawable.category_shopping_24,
        "78" to R.drawable.category_play_1,
        "79" to R.drawable.category_play_2,
        "80" to R.drawable.category_play_3,
        "81" to R.drawable.category_play_4,
        "82" to R.drawable.category_play_5,
        "83" to R.drawable.category_play_6,
        "84" to R.drawable.category_play_7,
        "85" to R.drawable.category_play_8,
        "86" to R.drawable.category_play_9,
        "87" to R.drawable.category_play_10,
        "88" to R.drawable.category_play_11,
        "89" to R.drawable.category_play_12,
        "90" to R.drawable.category_play_13,
        "91" to R.drawable.category_play_14,
        "92" to R.drawable.category_play_15,
        "93" to R.drawable.category_play_16,
        "94" to R.drawable.category_play_17,
        "95" to R.drawable.category_play_18,
        "96" to R.drawable.category_play_19,
        "97" to R.drawable.category_transportation_1,
        "98" to R.drawable.category_transportation_2,
        "99" to R.drawable.category_transportation_3,
        "100" to R.drawable.category_transportation_4,
        "101" to R.drawable.category_transportation_5,
        "102" to R.drawable.category_transportation_6,
        "103" to R.drawable.category_transportation_7,
        "104" to R.drawable.category_transportation_8,
        "105" to R.drawable.category_transportation_9,
        "106" to R.drawable.category_transportation_10,
        "107" to R.drawable.category_transportation_11,
        "108" to R.drawable.category_transportation_12,
        "109" to R.drawable.category_transportation_13,
        "110" to R.drawable.category_transportation_14,
        "111" to R.drawable.category_family_1,
        "112" to R.drawable.category_family_2,
        "113" to R.drawable.category_family_3,
        "114" to R.drawable.category_family_4,
        "115" to R.drawable.category_family_5,
        "116" to R.drawable.category_family_6,
        "117" to R.drawable.category_family_7,
        "118" to R.drawable.category_family_8,
        "119" to R.drawable.category_family_9,
        "120" to R.drawable.category_family_10,
        "121" to R.drawable.category_medical_1,
        "122" to R.drawable.category_medical_2,
        "123" to R.drawable.category_medical_3,
        "124" to R.drawable.category_medical_4,
        "125" to R.drawable.category_medical_5,
        "126" to R.drawable.category_medical_6,
        "127" to R.drawable.category_medical_7,
        "128" to R.drawable.category_medical_8,
        "129" to R.drawable.category_learn_1,
        "130" to R.drawable.category_learn_2,
        "131" to R.drawable.category_learn_3,
        "132" to R.drawable.category_learn_4,
        "133" to R.drawable.category_learn_5,
        "134" to R.drawable.category_learn_6,
        "135" to R.drawable.category_learn_7,
        "136" to R.drawable.category_learn_8,
        "137" to R.drawable.category_learn_9,
        "138" to R.drawable.category_learn_10,
        "139" to R.drawable.category_person_1,
        "140" to R.drawable.category_person_2,
        "141" to R.drawable.category_person_3,
        "142" to R.drawable.category_person_4,
        "143" to R.drawable.category_person_5,
        "144" to R.drawable.category_person_6,
        "145" to R.drawable.category_person_7,
        "146" to R.drawable.category_person_8,
        "147" to R.drawable.category_home_1,
        "148" to R.drawable.category_home_2,
        "149" to R.drawable.category_home_3,
        "150" to R.drawable.category_home_4,
        "151" to R.drawable.category_home_5,
        "152" to R.drawable.category_home_6,
        "153" to R.drawable.category_home_7,
        "154" to R.drawable.category_home_8,
        "155" to R.drawable.category_home_9,
        "156" to R.drawable.category_home_10,
        "157" to R.drawable.category_home_11,
        "158" to R.drawable.category_home_12,
        "159" to R.drawable.category_home_13,
        "160" to R.drawable.category_home_14,
        "161" to R.drawable.category_home_15,
        "162" to R.drawable.category_life_1,
        "163" to R.drawable.category_life_2,
        "164" to R.drawable.category_life_3,
        "165" to R.drawable.category_life_4,
        "166" to R.drawable.category_life_5,
        "167" to R.drawable.category_life_6,
        "168" to R.drawable.category_life_7,
        "169" to R.drawable.category_life_8,
        "170" to R.drawable.category_life_9,
        "171" to R.drawable.category_life_10,
        "172" to R.drawable.category_fitness_1,
        "173" to R.drawable.category_fitness_2,
        "174" to R.drawable.category_fitness_3,
        "175" to R.drawable.category_fitness_4,
        "176" to R.drawable.category_fitness_5,
        "177" to R.drawable.category_fitness_6,
        "178" to R.drawable.category_fitness_7,
        "179" to R.drawable.category_fitness_8,
        "180" to R.drawable.category_fitness_9,
        "181" to R.drawable.category_fitness_10,
        "182" to R.drawable.category_office_1,
        "183" to R.drawable.category_office_2,
        "184" to R.drawable.category_office_3,
        "185" to R.drawable.category_office_4,
        "186" to R.drawable.category_office_5,
        "187" to R.drawable.category_office_6,
        "188" to R.drawable.category_office_7,
        "189" to R.drawable.category_office_8,
        "190" to R.drawable.category_office_9,
        "191" to R.drawable.category_office_10,
        "192" to R.drawable.category_revenue_1,
        "193" to R.drawable.category_revenue_2,
        "194" to R.drawable.category_revenue_3,
        "195" to R.drawable.category_revenue_4,
        "196" to R.drawable.category_revenue_5,
        "197" to R.drawable.category_revenue_6,
        "198" to R.drawable.category_revenue_7,
        "199" to R.drawable.category_revenue_8,
        "200" to R.drawable.category_revenue_9,
        "201" to R.drawable.category_revenue_10,
        "202" to R.drawable.category_other_1,
        "203" to R.drawable.category_other_2,
        "204" to R.drawable.category_other_3,
        "205" to R.drawable.category_other_4,
        "206" to R.drawable.category_other_5,
        "207" to R.drawable.category_other_6,
        "208" to R.drawable.category_other_7,
        "209" to R.drawable.category_other_8


    )


    /**
     * Keys "1" to "8" map to category_income_1 to category_income_8, and "9" to "33" are absent.
     * Keys "34" to "209" repeat the same drawables as categoryIcons. So the same key "1" resolves
     * to category_1 in categoryIcons but to category_income_1 here, and "20" is found only in
     * categoryIcons.
     */
    val incomeIcons: Map<String, Int> = mapOf(
        "1" to R.drawable.category_income_1,
        "2" to R.drawable.category_income_2,
        "3" to R.drawable.category_income_3,
        "4" to R.drawable.category_income_4,
        "5" to R.drawable.category_income_5,
        "6" to R.drawable.category_income_6,
        "7" to R.drawable.category_income_7,
        "8" to R.drawable.category_income_8,
        "34" to R.drawable.category_eat_1,
        "35" to R.drawable.category_eat_2,
        "36" to R.drawable.category_eat_3,
        "37" to R.drawable.category_eat_4,
        "38" to R.drawable.category_eat_5,
        "39" to R.drawable.category_eat_6,
        "40" to R.drawable.category_eat_7,
        "41" to R.drawable.category_eat_8,
        "42" to R.drawable.category_eat_9,
        "43" to R.drawable.category_eat_10,
        "44" to R.drawable.category_eat_11,
        "45" to R.drawable.category_eat_12,
        "46" to R.drawable.category_eat_13,
        "47" to R.drawable.category_eat_14,
        "48" to R.drawable.category_eat_15,
        "49" to R.drawable.category_eat_16,
        "50" to R.drawable.category_eat_17,
        "51" to R.drawable.category_eat_18,
        "52" to R.drawable.category_eat_19,
        "53" to R.drawable.category_eat_20,
        "54" to R.drawable.category_shopping_1,
        "55" to R.drawable.category_shopping_2,
        "56" to R.drawable.category_shopping_3,
        "57" to R.drawable.category_shopping_4,
        "58" to R.drawable.category_shopping_5,
        "59" to R.drawable.category_shopping_6,
        "60" to R.drawable.category_shopping_7,
        "61" to R.drawable.category_shopping_8,
        "62" to R.drawable.category_shopping_9,
        "63" to R.drawable.category_shopping_10,
        "64" to R.drawable.category_shopping_11,
        "65" to R.drawable.category_shopping_12,
        "66" to R.drawable.category_shopping_13,
        "67" to R.drawable.category_shopping_14,
        "68" to R.drawable.category_shopping_15,
        "69" to R.drawable.category_shopping_16,
        "70" to R.drawable.category_shopping_17,
        "71" to R.drawable.category_shopping_18,
        "72" to R.drawable.category_shopping_19,
        "73" to R.drawable.category_shopping_20,
        "74" to R.drawable.category_shopping_21,
        "75" to R.drawable.category_shopping_22,
        "76" to R.drawable.category_shopping_23,
        "77" to R.drawable.category_shopping_24,
        "78" to R.drawable.category_play_1,
        "79" to R.drawable.category_play_2,
        "80" to R.drawable.category_play_3,
        "81" to R.drawable.category_play_4,
        "82" to R.drawable.category_play_5,
        "83" to R.drawable.category_play_6,
        "84" to R.drawable.category_play_7,
        "85" to R.drawable.category_play_8,
        "86" to R.drawable.category_play_9,
        "87" to R.drawable.category_play_10,
        "88" to R.drawable.category_play_11,
        "89" to R.drawable.category_play_12,
        "90" to R.drawable.category_play_13,
        "91" to R.drawable.category_play_14,
        "92" to R.drawable.category_play_15,
        "93" to R.drawable.category_play_16,
        "94" to R.drawable.category_play_17,
        "95" to R.drawable.category_play_18,
        "96" to R.drawable.category_play_19,
        "97" to R.drawable.category_transportation_1,
        "98" to R.drawable.category_transportation_2,
        "99" to R.drawable.category_transportation_3,
        "100" to R.drawable.category_transportation_4,
        "101" to R.drawable.category_transportation_5,
        "102" to R.drawable.category_transportation_6,
        "103" to R.drawable.category_transportation_7,
        "104" to R.drawable.category_transportation_8,
        "105" to R.drawable.category_transportation_9,
        "106" to R.drawable.category_transportation_10,
        "107" to R.drawable.category_transportation_11,
        "108" to R.drawable.category_transportation_12,
        "109" to R.drawable.category_transportation_13,
        "110" to R.drawable.category_transportation_14,
        "111" to R.drawable.category_family_1,
        "112" to R.drawable.category_family_2,
        "113" to R.drawable.category_family_3,
        "114" to R.drawable.category_family_4,
        "115" to R.drawable.category_family_5,
        "116" to R.drawable.category_family_6,
        "117" to R.drawable.category_family_7,
        "118" to R.drawable.category_family_8,
        "119" to R.drawable.category_family_9,
        "120" to R.drawable.category_family_10,
        "121" to R.drawable.category_medical_1,
        "122" to R.drawable.category_medical_2,
        "123" to R.drawable.category_medical_3,
        "124" to R.drawable.category_medical_4,
        "125" to R.drawable.category_medical_5,
        "126" to R.drawable.category_medical_6,
        "127" to R.drawable.category_medical_7,
        "128" to R.drawable.category_medical_8,
        "129" to R.drawable.category_learn_1,
        "130" to R.drawable.category_learn_2,
        "131" to R.drawable.category_learn_3,
        "132" to R.drawable.category_learn_4,
        "133" to R.drawable.category_learn_5,
        "134" to R.drawable.category_learn_6,
        "135" to R.drawable.category_learn_7,
        "136" to R.drawable.category_learn_8,
        "137" to R.drawable.category_learn_9,
        "138" to R.drawable.category_learn_10,
        "139" to R.drawable.category_person_1,
        "140" to R.drawable.category_person_2,
        "141" to R.drawable.category_person_3,
        "142" to R.drawable.category_person_4,
        "143" to R.drawable.category_person_5,
        "144" to R.drawable.category_person_6,
        "145" to R.drawable.category_person_7,
        "146" to R.drawable.category_person_8,
        "147" to R.drawable.category_home_1,
        "148" to R.drawable.category_home_2,
        "149" to R.drawable.category_home_3,
        "150" to R.drawable.category_home_4,
        "151" to R.drawable.category_home_5,
        "152" to R.drawable.category_home_6,
        "153" to R.drawable.category_home_7,
        "154" to R.drawable.category_home_8,
        "155" to R.drawable.category_home_9,
        "156" to R.drawable.category_home_10,
        "157" to R.drawable.category_home_11,
        "158" to R.drawable.category_home_12,
        "159" to R.drawable.category_home_13,
        "160" to R.drawable.category_home_14,
        "161" to R.drawable.category_home_15,
        "162" to R.drawable.category_life_1,
        "163" to R.drawable.category_life_2,
        "164" to R.drawable.category_life_3,
        "165" to R.drawable.category_life_4,
        "166" to R.drawable.category_life_5,
        "167" to R.drawable.category_life_6,
        "168" to R.drawable.category_life_7,
        "169" to R.drawable.category_life_8,
        "170" to R.drawable.category_life_9,
        "171" to R.drawable.category_life_10,
        "172" to R.drawable.category_fitness_1,
        "173" to R.drawable.category_fitness_2,
        "174" to R.drawable.category_fitness_3,
        "175" to R.drawable.category_fitness_4,
        "176" to R.drawable.category_fitness_5,
        "177" to R.drawable.category_fitness_6,
        "178" to R.drawable.category_fitness_7,
        "179" to R.drawable.category_fitness_8,
        "180" to R.drawable.category_fitness_9,
        "181" to R.drawable.category_fitness_10,
        "182" to R.drawable.category_office_1,
        "183" to R.drawable.category_office_2,
        "184" to R.drawable.category_office_3,
        "185" to R.drawable.category_office_4,
        "186" to R.drawable.category_office_5,
        "187" to R.drawable.category_office_6,
        "188" to R.drawable.category_office_7,
        "189" to R.drawable.category_office_8,
        "190" to R.drawable.category_office_9,
        "191" to R.drawable.category_office_10,
        "192" to R.drawable.category_revenue_1,
        "193" to R.drawable.category_revenue_2,
        "194" to R.drawable.category_revenue_3,
        "195" to R.drawable.category_revenue_4,
        "196" to R.drawable.category_revenue_5,
        "197" to R.drawable.category_revenue_6,
        "198" to R.drawable.category_revenue_7,
        "199" to R.drawable.category_revenue_8,
        "200" to R.drawable.category_revenue_9,
        "201" to R.drawable.category_revenue_10,
        "202" to R.drawable.category_other_1,
        "203" to R.drawable.category_other_2,
        "204" to R.drawable.category_other_3,
        "205" to R.drawable.category_other_4,
        "206" to R.drawable.category_other_5,
        "207" to R.drawable.category_other_6,
        "208" to R.drawable.category_other_7,
        "209" to R.drawable.category_other_8,

        )

    /**
     * A read-only list of five color resource IDs, so valid indices are 0 to 4. Any index outside
     * that range makes get throw IndexOutOfBoundsException.
     */
    val categoryColors = listOf(
        R.color.category_color_1,
        R.color.category_color_2,
        R.color.category_color_3,
        R.color.category_color_4,
        R.color.category_color_5,

    )

    /**
     * Holds 24 drawables in the same order as keys "54" to "77" of categoryIcons, so
     * shoppingIds[k] pairs with key 54+k. For example, index 0 is category_shopping_1, which is
     * key "54". arrayListOf gives a mutable ArrayList, and val only fixes the reference, so
     * callers can still add or remove elements. The maps are separate literals, so a change here
     * does not reach them.
     */
    val shoppingIds =
        arrayListOf<Int>(
            R.drawable.category_shopping_1, R.drawable.category_shopping_2,
            R.drawable.category_shopping_3, R.drawable.category_shopping_4,
            R.drawable.category_shopping_5, R.drawable.category_shopping_6,
            R.drawable.category_shopping_7, R.drawable.category_shopping_8,
            R.drawable.category_shopping_9, R.drawable.category_shopping_10,
            R.drawable.category_shopping_11, R.drawable.category_shopping_12,
            R.drawable.category_shopping_13, R.drawable.category_shopping_14,
            R.drawable.category_shopping_15, R.drawable.category_shopping_16,
            R.drawable.category_shopping_17, R.drawable.category_shopping_18,
            R.drawable.category_shopping_19, R.drawable.category_shopping_20,
            R.drawable.category_shopping_21, R.drawable.category_shopping_22,
            R.drawable.category_shopping_23, R.drawable.category_shopping_24
        )

    /**
     * Holds 20 drawables matching keys "34" to "53", so eatIds[k] pairs with key 34+k. For
     * example, index 19 is category_eat_20, which is key "53".
     */
    val eatIds = arrayListOf(
        R.drawable.category_eat_1, R.drawable.category_eat_2,
        R.drawable.category_eat_3, R.drawable.category_eat_4,
        R.drawable.category_eat_5, R.drawable.category_eat_6,
        R.drawable.category_eat_7, R.drawable.category_eat_8,
        R.drawable.category_eat_9, R.drawable.category_eat_10,
        R.drawable.category_eat_11, R.drawable.category_eat_12,
        R.drawable.category_eat_13, R.drawable.category_eat_14,
        R.drawable.category_eat_15, R.drawable.category_eat_16,
        R.drawable.category_eat_17, R.drawable.category_eat_18,
        R.drawable.category_eat_19, R.drawable.category_eat_20,
    )

    /**
     * Holds 19 drawables matching keys "78" to "96", so index k pairs with key 78+k.
     */
    val playIds = arrayListOf(
        R.drawable.category_play_1,
        R.drawable.category_play_2,
        R.drawable.category_play_3,
        R.drawable.category_play_4,
        R.drawable.category_play_5,
        R.drawable.category_play_6,
        R.drawable.category_play_7,
        R.drawable.category_play_8,
        R.drawable.category_play_9,
        R.drawable.category_play_10,
        R.drawable.category_play_11,
        R.drawable.category_play_12,
        R.drawable.category_play_13,
        R.drawable.category_play_14,
        R.drawable.category_play_15,
        R.drawable.category_play_16,
        R.drawable.category_play_17,
        R.drawable.category_play_18,
        R.drawable.category_play_19
    )

    /**
     * Holds 14 drawables matching keys "97" to "110". For example, index 3 is
     * category_transportation_4, which is key "100".
     */
    val transportationIds = arrayListOf(
        R.drawable.category_transportation_1,
        R.drawable.category_transportation_2,
        R.drawable.category_transportation_3,
        R.drawable.category_transportation_4,
        R.drawable.category_transportation_5,
        R.drawable.category_transportation_6,
        R.drawable.category_transportation_7,
        R.drawable.category_transportation_8,
        R.drawable.category_transportation_9,
        R.drawable.category_transportation_10,
        R.drawable.category_transportation_11,
        R.drawable.category_transportation_12,
        R.drawable.category_transportation_13,
        R.drawable.category_transportation_14
    )

    /**
     * Holds 10 drawables matching keys "111" to "120", so index k pairs with key 111+k.
     */
    val familyIds = arrayListOf(
        R.drawable.category_family_1,
        R.drawable.category_family_2,
        R.drawable.category_family_3,
        R.drawable.category_family_4,
        R.drawable.category_family_5,
        R.drawable.category_family_6,
        R.drawable.category_family_7,
        R.drawable.category_family_8,
        R.drawable.category_family_9,
        R.drawable.category_family_10
    )

    /**
     * Holds 10 drawables matching keys "129" to "138". In categoryIcons the learn block comes
     * after the medical block, and categoryTabs lists the tabs in that same order.
     */
    val learnIds = arrayListOf(
        R.drawable.category_learn_1,
        R.drawable.category_learn_2,
        R.drawable.category_learn_3,
        R.drawable.category_learn_4,
        R.drawable.category_learn_5,
        R.drawable.category_learn_6,
        R.drawable.category_learn_7,
        R.drawable.category_learn_8,
        R.drawable.category_learn_9,
        R.drawable.category_learn_10
    )

    /**
     * Holds 8 drawables matching keys "121" to "128", so index k pairs with key 121+k.
     */
    val medicalIds = arrayListOf(
        R.drawable.category_medical_1,
        R.drawable.category_medical_2,
        R.drawable.category_medical_3,
        R.drawable.category_medical_4,
        R.drawable.category_medical_5,
        R.drawable.category_medical_6,
        R.drawable.category_medical_7,
        R.drawable.category_medical_8
    )

    /**
     * Holds 8 drawables matching keys "139" to "146", so index k pairs with key 139+k.
     */
    val personIds = arrayListOf(
        R.drawable.category_person_1,
        R.drawable.category_person_2,
        R.drawable.category_person_3,
        R.drawable.category_person_4,
        R.drawable.category_person_5,
        R.drawable.category_person_6,
        R.drawable.category_person_7,
        R.drawable.category_person_8
    )

    /**
     * Holds 15 drawables matching keys "147" to "161". For example, index 14 is category_home_15,
     * which is key "161".
     */
    val homeIds = arrayListOf(
        R.drawable.category_home_1,
        R.drawable.category_home_2,
        R.drawable.category_home_3,
        R.drawable.category_home_4,
        R.drawable.category_home_5,
        R.drawable.category_home_6,
        R.drawable.category_home_7,
        R.drawable.category_home_8,
        R.drawable.category_home_9,
        R.drawable.category_home_10,
        R.drawable.category_home_11,
        R.drawable.category_home_12,
        R.drawable.category_home_13,
        R.drawable.category_home_14,
        R.drawable.category_home_15,
    )

    /**
     * Holds 10 drawables matching keys "162" to "171", so index k pairs with key 162+k.
     */
    val lifeIds = arrayListOf(
        R.drawable.category_life_1,
        R.drawable.category_life_2,
        R.drawable.category_life_3,
        R.drawable.category_life_4,
        R.drawable.category_life_5,
        R.drawable.category_life_6,
        R.drawable.category_life_7,
        R.drawable.category_life_8,
        R.drawable.category_life_9,
        R.drawable.category_life_10,
    )

    /**
     * Holds 10 drawables matching keys "172" to "181", so index k pairs with key 172+k.
     */
    val fitnessIds = arrayListOf(
        R.drawable.category_fitness_1,
        R.drawable.category_fitness_2,
        R.drawable.category_fitness_3,
        R.drawable.category_fitness_4,
        R.drawable.category_fitness_5,
        R.drawable.category_fitness_6,
        R.drawable.category_fitness_7,
        R.drawable.category_fitness_8,
        R.drawable.category_fitness_9,
        R.drawable.category_fitness_10,
    )

    /**
     * Holds 10 drawables matching keys "182" to "191", so index k pairs with key 182+k.
     */
    val officeIds = arrayListOf(
        R.drawable.category_office_1,
        R.drawable.category_office_2,
        R.drawable.category_office_3,
        R.drawable.category_office_4,
        R.drawable.category_office_5,
        R.drawable.category_office_6,
        R.drawable.category_office_7,
        R.drawable.category_office_8,
        R.drawable.category_office_9,
        R.drawable.category_office_10,
    )

    /**
     * Holds 10 drawables matching keys "192" to "201". These keys appear in both maps with the
     * same drawables.
     */
    val revenueIds = arrayListOf(
        R.drawable.category_revenue_1,
        R.drawable.category_revenue_2,
        R.drawable.category_revenue_3,
        R.drawable.category_revenue_4,
        R.drawable.category_revenue_5,
        R.drawable.category_revenue_6,
        R.drawable.category_revenue_7,
        R.drawable.category_revenue_8,
        R.drawable.category_revenue_9,
        R.drawable.category_revenue_10,
    )

    /**
     * Holds 8 drawables matching keys "202" to "209", the last block of both maps.
     */
    val otherIds = arrayListOf(
        R.drawable.category_other_1,
        R.drawable.category_other_2,
        R.drawable.category_other_3,
        R.drawable.category_other_4,
        R.drawable.category_other_5,
        R.drawable.category_other_6,
        R.drawable.category_other_7,
        R.drawable.category_other_8,
    )


    /**
     * Holds 14 tabs in the same group order as the key blocks of categoryIcons, each built from a
     * label, a title drawable and one of the ID lists above. Because object properties initialize
     * top to bottom, this must stay below every list it reads. The fourth tab uses
     * category_title_14, and the tabs after it continue from category_title_4, so the title number
     * does not follow the tab position.
     */
    val categoryTabs = listOf(
        ResourceItem(
            "饮食",
            R.drawable.category_title_1,
            eatIds
        ),
        ResourceItem(
            "购物",
            R.drawable.category_title_2,
            shoppingIds
        ),
        ResourceItem(
            "娱乐",
            R.drawable.category_title_3,
            playIds
        ),
        ResourceItem(
            "交通",
            R.drawable.category_title_14,
            transportationIds
        ),
        ResourceItem(
            "家庭",
            R.drawable.category_title_4,
            familyIds
        ),
        ResourceItem(
            "医疗",
            R.drawable.category_title_5,
            medicalIds
        ),
        ResourceItem(
            "学习",
            R.drawable.category_title_6,
            learnIds
        ),
        ResourceItem(
            "个人",
            R.drawable.category_title_7,
            personIds
        ),
        ResourceItem(
            "家居",
            R.drawable.category_title_8,
            homeIds
        ),
        ResourceItem(
            "生活",
            R.drawable.category_title_9,
            lifeIds
        ),
        ResourceItem(
            "健身",
            R.drawable.category_title_10,
            fitnessIds
        ),
        ResourceItem(
            "办公",
            R.drawable.category_title_11,
            officeIds
        ),
        ResourceItem(
            "收入",
            R.drawable.category_title_12,
            revenueIds
        ),
        ResourceItem(
            "其他",
            R.drawable.category_title_13,
            otherIds
        )
    )

    /**
     * Looks the key up in incomeIcons and returns that drawable's entry name. For example, "1"
     * gives R.drawable.category_income_1, whose entry name is "category_income_1". An unknown key
     * such as "9" returns null without touching the resources.
     */
    fun getIncomeResourceName(key: String): String? {
        // The elvis return means a missing key and a failed name lookup both surface to the caller
        // as null, so the two cases cannot be told apart.
        val resId = incomeIcons[key] ?: return null // 提前检查
        return resId.resolveResourceName()
    }

    /**
     * Does the same work as getIncomeResourceName but against categoryIcons. For example, "34"
     * gives R.drawable.category_eat_1 and then "category_eat_1", "1" gives "category_1", and "210"
     * gives null.
     */
    fun getCategoryResourceName(key: String): String? {
        // A missing key returns before resolveResourceName runs, so AppHolder is not reached for
        // keys outside "1" to "209".
        val resId = categoryIcons[key] ?: return null // 提前检查
        return resId.resolveResourceName()
    }


    // Prefers the first implemented interface whose name contains "Service", else the class's own name
    fun <T : AppService> getServiceName(service: T): String {
        // javaClass.interfaces lists only the interfaces declared directly on the concrete class,
        // in declaration order. One inherited through a superclass is not seen. For example, a
        // class declared as implementing UserService yields "UserService". A class whose first
        // matching direct interface is AppService itself yields "AppService".
        return service.javaClass.interfaces.firstOrNull {
            // The match is case-sensitive, so an interface named with lowercase "service" is
            // skipped. If nothing matches, the null from firstOrNull becomes "" and ifEmpty falls
            // back to the class's simple name, which is empty for an anonymous class.
            it.simpleName.contains("Service")
        }?.simpleName.orEmpty().ifEmpty { service.javaClass.simpleName }
    }

    /**
     * Declared inside the object, this extension is callable only where CategoryData is in scope,
     * such as its own members or inside with(CategoryData). Resources.getResourceEntryName returns
     * the bare entry name without the package or type, so R.drawable.category_eat_1 gives
     * "category_eat_1".
     */
    fun Int.resolveResourceName(): String? {
        // The whole expression sits in the try, including the read of app. Any Exception it raises
        // is swallowed, not only the NotFoundException thrown for an ID the resources do not
        // contain.
        return try {
            app.resources.getResourceEntryName(this)
        } catch (e: Exception) {
            // Returns null so callers such as getCategoryResourceName can pass the result straight
            // through as their own null result.
            null
        }
    }

    /**
     * Unlike resolveResourceName, nothing here catches errors. An ID the resources do not contain
     * propagates Resources.NotFoundException to the caller.
     */
    fun getString2(res: Int): String = AppHolder.application.getString(res)

    /**
     * The spread operator passes args on as separate format arguments. Without it, the array would
     * arrive as a single argument. Context.getString uses the string resource as a format pattern,
     * so a resource "%1$d items" with args 3 returns "3 items".
     */
    fun getFormattedString(res: Int, vararg args: Any?): String =
        AppHolder.application.getString(res, *args)
}
