package com.pribeza.board.model.search;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联想：输入的词和联想到的词。from的参数是联想接口的回答 [输入的词, [联想词, ...]]。
 */
public class SearchSuggestion {

    public String word;
    public List<String> suggestions = new ArrayList<>();

    public static SearchSuggestion from(List<Object> result) {
        SearchSuggestion suggestion = new SearchSuggestion();
        suggestion.word = (String) result.get(0);
        for (Object word : (List<?>) result.get(1)) {
            suggestion.suggestions.add((String) word);
        }
        return suggestion;
    }

    @Override
    public String toString() {
        return word + " " + suggestions;
    }
}
