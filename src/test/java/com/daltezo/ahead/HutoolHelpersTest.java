package com.daltezo.ahead;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.hutool.aop.aspects.SimpleAspect;
import cn.hutool.cron.CronException;
import cn.hutool.json.JSON;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONConfig;
import cn.hutool.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.cglib.proxy.Enhancer;

public class HutoolHelpersTest {

    @Test
    public void namedParametersBecomeMarksWithValues() {
        Map<String, Object> params = new HashMap<>();
        params.put("a", 4);
        params.put("name", "abc");
        NamedParameterParser parser = new NamedParameterParser(
                "select * from t where a = :a and b like @name and at = '12:30' and c = ?", params);
        // unknown names (":30") and a bare '?' are kept as written
        assertEquals("select * from t where a = ? and b like ? and at = '12:30' and c = ?", parser.getSql());
        assertArrayEquals(new Object[]{4, "abc"}, parser.getParams());
    }

    @Test
    public void jsonHelpersParseAndEscape() {
        JSON array = JsonUtil.parse(" [1, 2] ", null);
        assertTrue(array instanceof JSONArray);
        assertEquals(2, ((JSONArray) array).size());
        JSON object = JsonUtil.parse("{\"k\":\"v\"}", null);
        assertEquals("v", ((JSONObject) object).getStr("k"));
        assertEquals("\"a\\\"b\\n\\u2028\"", JsonUtil.escape("a\"b\n\u2028"));
        // A serializer registered for a type fills the JSON that wrap gives for it.
        JsonConsumerRegistry.put(Coins.class, new CoinsSerializer());
        assertEquals("2.5", ((JSONObject) JsonUtil.wrap(new Coins(), JSONConfig.create())).getStr("yuan"));
        JsonConsumerRegistry.consumers.remove(Coins.class);
    }

    public static class Coins {
        public int cents = 250;
    }

    public static class CoinsSerializer implements JsonConsumer<JSONObject, Coins> {
        @Override
        public void accept(JSONObject json, Coins coins) {
            json.set("yuan", coins.cents / 100.0);
        }
    }

    @Test
    public void placeholdersFillInOrderAndEscapesStay() {
        assertEquals("a=1, b=2", PlaceholderFormatter.format("a={}, b={}", 1, 2));
        assertEquals("{} then 1", PlaceholderFormatter.format("\\{} then {}", 1));
        assertEquals("\\1", PlaceholderFormatter.format("\\\\{}", 1));
    }

    @Test
    public void lastDayOfMonthInCronFields() {
        DayOfMonthField field = new DayOfMonthField();
        assertEquals(32, field.parseValue("L"));
        assertEquals(15, field.parseValue("15"));
        try {
            field.parseValue("0");
            throw new AssertionError("0 is out of range");
        } catch (CronException expected) {
        }
        List<Integer> days = new ArrayList<>();
        days.add(32);
        MonthDayFilter filter = new MonthDayFilter(days);
        assertTrue(filter.isAllowedDay(29, 2, true));
        assertFalse(filter.isAllowedDay(28, 2, true));
        assertTrue(filter.isAllowedDay(28, 2, false));
    }

    @Test
    public void loggerFactoryCachesOneLoggerPerClass() {
        LoggerFactory factory = LoggerFactory.getFactory();
        assertTrue(factory instanceof ConsoleLogFactory);
        assertSame(factory.getLogger(String.class), LoggerFactory.loggerFor(String.class));
    }

    public static class Counter {
        public int count;

        public int add(int n) {
            return count += n;
        }
    }

    @Test
    public void proxyInterceptorCallsTheTargetBetweenTheAspects() {
        Counter target = new Counter();
        final List<String> seen = new ArrayList<>();
        Enhancer enhancer = new Enhancer();
        enhancer.setSuperclass(Counter.class);
        enhancer.setCallback(new ProxyInterceptor(target, new SimpleAspect() {
            @Override
            public boolean before(Object t, Method method, Object[] args) {
                seen.add("before " + method.getName());
                return true;
            }
        }));
        Counter proxy = (Counter) enhancer.create();
        assertEquals(3, proxy.add(3));
        assertEquals(3, target.count);
        assertEquals("[before add]", seen.toString());
    }
}
