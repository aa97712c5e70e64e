package com.daltezo.ahead;

import com.example.libmarketui.bean.HealthInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The health articles shown in the market front end, three to a category: sport (type 0), food
 * (type 1) and season (type 2). Ids run in order across the categories.
 */
public class HealthInfoStore {

    public static HealthInfoStore instance;

    public final List<HealthInfoBean> healthTips = new ArrayList<>();
    public final List<HealthInfoBean> healthInfos = new ArrayList<>();
    public final List<HealthInfoBean> featuredTips = new ArrayList<>();

    public static HealthInfoStore getInstance() {
        if (instance == null) {
            synchronized (HealthInfoStore.class) {
                if (instance == null) {
                    instance = new HealthInfoStore();
                }
            }
        }
        return instance;
    }

    public HealthInfoStore() {
        healthTips.add(create(0, 0, R.drawable.health_img_1, "饭后散步，不急不慢",
                "饭后半小时再出门散步，每次二三十分钟，步子放缓，以微微出汗为度。刚吃完就快走，血液集中到四肢，反而不利于消化。"));
        healthTips.add(create(1, 0, R.drawable.health_img_2, "运动前后要拉伸",
                "运动前用五到十分钟活动关节、拉伸肌肉，运动后再做一遍放松拉伸，能减少肌肉酸痛和拉伤。"));
        healthTips.add(create(2, 0, R.drawable.health_img_3, "每天一万步并非人人适合",
                "步数要量力而行。膝关节不好的人可以把快走换成游泳或骑车，循序渐进，比一味追求步数更重要。"));
        healthInfos.add(create(3, 1, R.drawable.health_img_4, "早餐要吃好",
                "早餐宜有谷物、蛋白质和蔬果：一碗粥或一片全麦面包，一个鸡蛋或一杯牛奶，再加一份水果。"));
        healthInfos.add(create(4, 1, R.drawable.health_img_5, "少盐少油更健康",
                "成人每天食盐不超过5克，烹调油25到30克。多用蒸、煮、炖，少用煎、炸。"));
        healthInfos.add(create(5, 1, R.drawable.health_img_6, "喝水要少量多次",
                "每天饮水1500到1700毫升，不要等口渴再喝，每次一小杯，分多次喝完。"));
        featuredTips.add(create(6, 2, R.drawable.health_img_7, "春季养肝",
                "春天宜早睡早起，多到户外舒展身体；饮食清淡，多吃时令青菜，少吃辛辣油腻。"));
        featuredTips.add(create(7, 2, R.drawable.health_img_8, "夏季防暑",
                "夏天出汗多，要及时补水；避开正午高温外出，运动安排在清晨或傍晚。"));
        featuredTips.add(create(8, 2, R.drawable.health_img_9, "秋冬润燥保暖",
                "秋季干燥，可多吃梨、百合、银耳；入冬注意头颈和脚部保暖，室内常开窗通风。"));
    }

    public final HealthInfoBean create(int id, int healthType, int imgRes, String title, String content) {
        HealthInfoBean bean = new HealthInfoBean();
        bean.setRecordId(id);
        bean.setHealthType(healthType);
        bean.setImgRes(imgRes);
        bean.setTitle(title);
        bean.setContent(content);
        return bean;
    }

    /** Sport articles. */
    public List<HealthInfoBean> getHealthTips() {
        return healthTips;
    }

    /** Food articles. */
    public List<HealthInfoBean> getHealthInfos() {
        return healthInfos;
    }

    /** Season articles. */
    public List<HealthInfoBean> getFeaturedTips() {
        return featuredTips;
    }
}
