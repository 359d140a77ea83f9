/*
 * Maps a nearby-movies JSON response onto nested public fields. Gson fills them by field name,
 * except where @SerializedName maps a numeric key. The tree runs from the response to result, then
 * to a list of named movie groups, then to the movies in each group. Each movie keeps its
 * attributes in small wrappers that pair a showname label with data. Numbered payload keys, such
 * as "1" to "4" for stars, become separate fields of separate types, so Gson ignores any key
 * beyond the mapped ones instead of collecting it. The class fixes only the shape Gson expects and
 * holds no parsing logic.
 */
package com.gardabex.hobby.event.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 附近的电影
 */
public class MovieNearbyBean {

    /**
     * Status text of the response, read next to error_code.
     */
    public String reason;
    public ResultEntity result;
    /**
     * With Gson's default naming, field names must match the JSON keys, hence the underscore here.
     */
    public int error_code;

    /**
     * Payload under result: the movie groups, plus a page-level title, date and links.
     */
    public static class ResultEntity {
        /**
         * Each entry is one named group with its own movie list. The field stays null when the key
         * is missing.
         */
        public List<MovieGroupEntity> data;
        public String date;
        public String m_url;
        public String morelink;
        public String title;
        public String url;

        /**
         * One named group: its name, a link and its movies.
         */
        public static class MovieGroupEntity {
            public List<MovieEntity> data;
            public String link;
            public String name;

            /**
             * One movie. Score and text fields keep the payload strings as they are, so any
             * numeric use of grade or gradeNum needs parsing first.
             */
            public static class MovieEntity {
                public DirectorEntity director;
                public String grade;
                public String gradeNum;
                public String iconaddress;
                public String iconlinkUrl;
                public String m_iconlinkUrl;
                public MoreEntity more;
                public PlayDateEntity playDate;
                public StarEntity star;
                public StoryEntity story;
                public String subHead;
                public String tvTitle;
                public TypeEntity type;

                /**
                 * Extra links under a display label; each entry is a name and link pair.
                 */
                public static class MoreEntity {
                    public List<MoreLinkEntity> data;
                    public String showname;

                    public static class MoreLinkEntity {
                        public String link;
                        public String name;
                    }
                }

                /**
                 * Short story text and a link to the full text, under a display label.
                 */
                public static class StoryEntity {
                    public StoryDataEntity data;
                    public String showname;

                    public static class StoryDataEntity {
                        public String storyBrief;
                        public String storyMoreLink;
                    }
                }

                /**
                 * Genre wrapper; data holds up to three genres under the keys "1" to "3".
                 */
                public static class TypeEntity {
                    public TypeDataEntity data;
                    public String showname;

                    public static class TypeDataEntity {
                        @SerializedName("1")
                        public Type1Entity type1;
                        @SerializedName("2")
                        public Type2Entity type2;
                        @SerializedName("3")
                        public Type3Entity type3;

                        /**
                         * Type1Entity to Type3Entity have the same shape but are separate classes,
                         * so code must read each one on its own.
                         */
                        public static class Type3Entity {
                            public String link;
                            public String name;
                        }

                        public static class Type2Entity {
                            public String link;
                            public String name;
                        }

                        public static class Type1Entity {
                            public String link;
                            public String name;
                        }
                    }
                }

                /**
                 * Cast wrapper; data holds up to four named stars plus link-only entries, under a
                 * display label.
                 */
                public static class StarEntity {
                    public StarDataEntity data;
                    public String showname;

                    public static class StarDataEntity {
                        /**
                         * star1 to star4 come from the keys "1" to "4". A fifth numbered key has
                         * no field, so Gson drops it.
                         */
                        @SerializedName("1")
                        public Star1Entity star1;
                        @SerializedName("2")
                        public Star2Entity star2;
                        @SerializedName("3")
                        public Star3Entity star3;
                        @SerializedName("4")
                        public Star4Entity star4;
                        /**
                         * These take the keys m_1 to m_4 by field name and carry only a link.
                         */
                        public M1Entity m_1;
                        public M2Entity m_2;
                        public M3Entity m_3;
                        public M4Entity m_4;

                        public static class M4Entity {
                            public String link;
                        }

                        public static class Star4Entity {
                            public String link;
                            public String name;
                        }

                        public static class M3Entity {
                            public String link;
                        }

                        public static class Star3Entity {
                            public String link;
                            public String name;
                        }

                        public static class M2Entity {
                            public String link;
                        }

                        public static class Star2Entity {
                            public String link;
                            public String name;
                        }

                        public static class M1Entity {
                            public String link;
                        }

                        public static class Star1Entity {
                            public String link;
                            public String name;
                        }
                    }
                }

                /**
                 * Director wrapper: one named director under the key "1" and a link-only m_1
                 * entry.
                 */
                public static class DirectorEntity {
                    public DataEntity data;
                    public String showname;

                    public static class DataEntity {
                        @SerializedName("1")
                        public Director1Entity director1;
                        public M1Entity m_1;

                        /**
                         * This M1Entity is a different class from StarDataEntity.M1Entity despite
                         * the same simple name. Inside DataEntity, the name resolves to this
                         * nearer one.
                         */
                        public static class M1Entity {
                            public String link;
                        }

                        public static class Director1Entity {
                            public String link;
                            public String name;
                        }
                    }
                }

                /**
                 * Date text in data and data2, with its display label; both values are plain
                 * strings.
                 */
                public static class PlayDateEntity {
                    public String data;
                    public String data2;
                    public String showname;
                }
            }
        }
    }
}
