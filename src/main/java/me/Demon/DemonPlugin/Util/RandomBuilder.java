/*
 * Picks a key at random in proportion to its weight. The constructor lays the weights end to end
 * as ranges from zero to their total; random draws a point below the total and returns the key
 * whose range holds it.
 */
package me.Demon.DemonPlugin.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/*
权重随机工具，不必再去计算Max
 */
public class RandomBuilder<T> {

    private Map<T , Double> valueMap;
    private List<Element> elementList = new ArrayList<>();
    private double maxElement = 0;

    /**
     * Ranges follow map iteration order: A=1, B=3 give A (0,1] and B (1,4]. They are built once,
     * so later map changes don't affect draws.
     */
    public RandomBuilder(Map<T, Double> valueMap){
        this.valueMap = valueMap;
        double minElement = 0;
        for (Map.Entry<T, Double> entry : valueMap.entrySet()){
            minElement = maxElement;
            maxElement += entry.getValue();
            elementList.add(new Element(entry.getKey(), minElement, maxElement));
        }
    }

    public T random(){
        return random(new Random());
    }

    public T random(Random random){
        // 随机值，在最大值内随机
        double target = random.nextDouble() * maxElement;
        // Lower bounds are exclusive, so an exact zero would match nothing; it moves to a tenth of
        // the total, 0.4 when the total is 4.
        if (target == 0){
            target = 0.1 * maxElement;
        }
        for (int i = 0; i < elementList.size(); i++) {
            Element element = elementList.get(i);
            if (element.isContainKey(target)){
                return element.getValue();
            }
        }
        // Reached with an empty map, where total and target are both zero.
        return null;
    }

    public double getMaxElement() {
        return maxElement;
    }

    public List<Element> getElementList() {
        return elementList;
    }

    public Map<T, Double> getValueMap() {
        return valueMap;
    }

    private class Element{
        private T value;
        private final double minElement;
        private final double maxElement;

        public Element(T value, double first, double second){
            this.value = value;
            // Ordering the bounds keeps a negative weight's range well-formed.
            this.minElement = Math.min(first, second);
            this.maxElement = Math.max(first, second);
        }

        public T getValue() {
            return value;
        }

        public boolean isContainKey(double element){
            return element > this.minElement && element <= this.maxElement;
        }
    }

}
