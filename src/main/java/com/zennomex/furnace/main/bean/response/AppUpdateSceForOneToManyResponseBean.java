/*
 * Carries version data for the app itself and, under menuInfo, a list of entries that each pair
 * organization and account details with menu categories. Data nests top-down: this bean, then
 * MenuInfoBean, then MenuCateoriesBean with two lists of categories, then ApplicationBean, then
 * MenusBean. Every value, including flags, sizes, times and ordering keys, is held as a String.
 * Every list getter returns the stored list itself, which is null until it is set.
 */
package com.zennomex.furnace.main.bean.response;

import com.zennomex.furnace.base.bean.AbstractResponseBean;

import java.util.List;

/**
 * Extends AbstractResponseBean, and the base class's own fields sit alongside the ones declared
 * here.
 */
public class AppUpdateSceForOneToManyResponseBean extends AbstractResponseBean {

    private String appVersionInfo;//APP更新内容
    private String appResource;// APPId
    private String appVersion;// APP版本
    /**
     * Kept as text like appVersion, so comparing the two needs a numeric compare of each
     * dot-separated part: as strings, "1.10" sorts before "1.9" even though 10 is greater than 9.
     */
    private String minVersion;// 最小升级版本
    /**
     * A String, so callers compare it against text values, and a missing value stays null rather
     * than taking a default.
     */
    private String appUpdateType;// 升级类型
    /**
     * Null until set; its entries are the MenuInfoBean objects below.
     */
    private List<MenuInfoBean> menuInfo;
    public String getAppVersionInfo() {
        return appVersionInfo;
    }

    public void setAppVersionInfo(String appVersionInfo) {
        this.appVersionInfo = appVersionInfo;
    }

    public String getAppResource() {
        return appResource;
    }

    public void setAppResource(String appResource) {
        this.appResource = appResource;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public String getAppUpdateType() {
        return appUpdateType;
    }

    public void setAppUpdateType(String appUpdateType) {
        this.appUpdateType = appUpdateType;
    }
    /**
     * Returns the stored list itself, not a copy, so a caller that sorts or edits it changes this
     * bean.
     */
    public List<MenuInfoBean> getMenuInfo() {
        return menuInfo;
    }

    public void setMenuInfo(List<MenuInfoBean> menuInfo) {
        this.menuInfo = menuInfo;
    }
    /**
     * One block of menu data, tied to the organization id, company name and account number it
     * carries.
     */
    public static class MenuInfoBean {
        private String organizationId;
        private MenuCateoriesBean menuCateories;
        private String corpName;
        /**
         * Text rather than boolean and null when absent, so compare it with the constant on the
         * left, which yields false for null.
         */
        private String isMasterOrganization;
        private String accountNumber;

        public String getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(String organizationId) {
            this.organizationId = organizationId;
        }

        public MenuCateoriesBean getMenuCateories() {
            return menuCateories;
        }

        public void setMenuCateories(MenuCateoriesBean menuCateories) {
            this.menuCateories = menuCateories;
        }

        public String getCorpName() {
            return corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public String getIsMasterOrganization() {
            return isMasterOrganization;
        }

        public void setIsMasterOrganization(String isMasterOrganization) {
            this.isMasterOrganization = isMasterOrganization;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        /**
         * Both lists share the ApplicationBean shape, so code that walks one list can walk the
         * other in the same way.
         */
        public static class MenuCateoriesBean {
            private List<ApplicationBean> commonsApplication;
            private List<ApplicationBean> categoryMenus;

            public List<ApplicationBean> getCommonsApplication() {
                return commonsApplication;
            }

            public void setCommonsApplication(List<ApplicationBean> commonsApplication) {
                this.commonsApplication = commonsApplication;
            }

            public List<ApplicationBean> getCategoryMenus() {
                return categoryMenus;
            }

            public void setCategoryMenus(List<ApplicationBean> categoryMenus) {
                this.categoryMenus = categoryMenus;
            }

            /**
             * One named category with its list of menu entries; the field and accessor names set
             * the bean property name, so renaming either changes that property.
             */
            public static class ApplicationBean {
                private String cateoryName;
                private List<MenusBean> menus;

                public String getCateoryName() {
                    return cateoryName;
                }

                public void setCateoryName(String cateoryName) {
                    this.cateoryName = cateoryName;
                }

                public List<MenusBean> getMenus() {
                    return menus;
                }

                public void setMenus(List<MenusBean> menus) {
                    this.menus = menus;
                }

                /**
                 * One application entry holding identifiers, display text, icon links in three
                 * sizes, local and remote paths, version data, a maintenance window and a set of
                 * yes/no flags, all as Strings.
                 */
                public static class MenusBean {
                    /**
                     * The start and end times are plain strings, and nothing here checks their
                     * format or that start comes before end, so the code that reads them must
                     * parse and check them.
                     */
                    private String estimatedEndTime;// 预计结束时间
                    private String estimatedStartingTime;// 预计开始时间
                    /**
                     * Text, not a number, so parse it before summing or comparing sizes.
                     */
                    private String fileSize;//应用文件包大小
                    /**
                     * Every is... flag here, and showConer, is a String with no false default, so
                     * an unset flag is null and is best tested with the constant on the left.
                     */
                    private String isAttached;//是否默认应用
                    private String isCoverNavBar;// 是否覆盖导航栏
                    private String isForceUpdate;// 是否强制升级
                    private String isMandatory;// 必需
                    private String isShow;//是否显示
                    private String isSilenceUpdate;// 静默升级
                    private String maintenanceDescribe;// 维护描述
                    /**
                     * Read together with maintenanceDescribe and the estimated times; the bean
                     * never checks them against each other.
                     */
                    private String maintenanceStatus;// 维护状态
                    private String menuBigIcon;// 大图标链接URL
                    private String menuDesc;
                    private String menuDestPath;// 远程路径
                    private String menuIcon;// 应用图标
                    private String menuId;// 应用菜单ID
                    private String menuLocalPath;// 本地路径
                    private String menuMediumIcon;// 中图标链接URL
                    private String menuName;// 应用名称
                    private String menuResource;// 包ID
                    private String menuType;//应用类型
                    /**
                     * Version text with the same dotted-number caution as the top-level versions.
                     */
                    private String menuVersion;//应用版本号
                    private String menuVersionDesc;// 更新描述
                    private String showConer;// 是否显示更新角标
                    /**
                     * The wildcard element type means elements read back as Object, and nothing
                     * but null can be added through this reference.
                     */
                    private List<?> plugins;// 插件
                    /**
                     * An ordering key stored as text: a plain string sort puts "10" before "9", so
                     * parse it as a number before ordering entries.
                     */
                    private String sequence;// 排序

                    /**
                     * The accessors below are plain reads and writes listed in a different order
                     * from the fields, and none of them validates or copies its value.
                     */
                    public String getMenuIcon() {
                        return menuIcon;
                    }

                    public void setMenuIcon(String menuIcon) {
                        this.menuIcon = menuIcon;
                    }

                    public String getEstimatedStartingTime() {
                        return estimatedStartingTime;
                    }

                    public void setEstimatedStartingTime(String estimatedStartingTime) {
                        this.estimatedStartingTime = estimatedStartingTime;
                    }

                    public String getMenuName() {
                        return menuName;
                    }

                    public void setMenuName(String menuName) {
                        this.menuName = menuName;
                    }

                    public String getMaintenanceStatus() {
                        return maintenanceStatus;
                    }

                    public void setMaintenanceStatus(String maintenanceStatus) {
                        this.maintenanceStatus = maintenanceStatus;
                    }

                    public String getMaintenanceDescribe() {
                        return maintenanceDescribe;
                    }

                    public void setMaintenanceDescribe(String maintenanceDescribe) {
                        this.maintenanceDescribe = maintenanceDescribe;
                    }

                    public String getMenuId() {
                        return menuId;
                    }

                    public void setMenuId(String menuId) {
                        this.menuId = menuId;
                    }

                    public String getIsMandatory() {
                        return isMandatory;
                    }

                    public void setIsMandatory(String isMandatory) {
                        this.isMandatory = isMandatory;
                    }

                    public String getMenuLocalPath() {
                        return menuLocalPath;
                    }

                    public void setMenuLocalPath(String menuLocalPath) {
                        this.menuLocalPath = menuLocalPath;
                    }

                    public String getMenuVersion() {
                        return menuVersion;
                    }

                    public void setMenuVersion(String menuVersion) {
                        this.menuVersion = menuVersion;
                    }

                    public String getEstimatedEndTime() {
                        return estimatedEndTime;
                    }

                    public void setEstimatedEndTime(String estimatedEndTime) {
                        this.estimatedEndTime = estimatedEndTime;
                    }

                    public String getIsSilenceUpdate() {
                        return isSilenceUpdate;
                    }

                    public void setIsSilenceUpdate(String isSilenceUpdate) {
                        this.isSilenceUpdate = isSilenceUpdate;
                    }

                    public String getMenuDesc() {
                        return menuDesc;
                    }

                    public void setMenuDesc(String menuDesc) {
                        this.menuDesc = menuDesc;
                    }

                    public String getIsShow() {
                        return isShow;
                    }

                    public void setIsShow(String isShow) {
                        this.isShow = isShow;
                    }

                    public String getIsCoverNavBar() {
                        return isCoverNavBar;
                    }

                    public void setIsCoverNavBar(String isCoverNavBar) {
                        this.isCoverNavBar = isCoverNavBar;
                    }

                    public String getSequence() {
                        return sequence;
                    }

                    public void setSequence(String sequence) {
                        this.sequence = sequence;
                    }

                    public String getMenuMediumIcon() {
                        return menuMediumIcon;
                    }

                    public void setMenuMediumIcon(String menuMediumIcon) {
                        this.menuMediumIcon = menuMediumIcon;
                    }

                    public String getShowConer() {
                        return showConer;
                    }

                    public void setShowConer(String showConer) {
                        this.showConer = showConer;
                    }

                    public String getMenuResource() {
                        return menuResource;
                    }

                    public void setMenuResource(String menuResource) {
                        this.menuResource = menuResource;
                    }

                    public String getMenuVersionDesc() {
                        return menuVersionDesc;
                    }

                    public void setMenuVersionDesc(String menuVersionDesc) {
                        this.menuVersionDesc = menuVersionDesc;
                    }

                    public String getFileSize() {
                        return fileSize;
                    }

                    public void setFileSize(String fileSize) {
                        this.fileSize = fileSize;
                    }

                    public String getMenuDestPath() {
                        return menuDestPath;
                    }

                    public void setMenuDestPath(String menuDestPath) {
                        this.menuDestPath = menuDestPath;
                    }

                    public String getMenuType() {
                        return menuType;
                    }

                    public void setMenuType(String menuType) {
                        this.menuType = menuType;
                    }

                    public String getIsAttached() {
                        return isAttached;
                    }

                    public void setIsAttached(String isAttached) {
                        this.isAttached = isAttached;
                    }

                    public String getMenuBigIcon() {
                        return menuBigIcon;
                    }

                    public void setMenuBigIcon(String menuBigIcon) {
                        this.menuBigIcon = menuBigIcon;
                    }

                    public String getIsForceUpdate() {
                        return isForceUpdate;
                    }

                    public void setIsForceUpdate(String isForceUpdate) {
                        this.isForceUpdate = isForceUpdate;
                    }

                    /**
                     * Returns the stored list itself, so callers cast elements to whatever type
                     * they expect.
                     */
                    public List<?> getPlugins() {
                        return plugins;
                    }

                    public void setPlugins(List<?> plugins) {
                        this.plugins = plugins;
                    }
                }
            }
        }
    }
}
