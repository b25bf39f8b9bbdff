#!/bin/bash
# Installs MariaDB where it is missing, starts it on localhost:3306, lets root in with Main's password, loads the schema.
set -e
command -v xvfb-run >/dev/null && command -v mariadbd >/dev/null || {
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server xvfb
}
service mariadb start
mariadb -e "ALTER USER root@localhost IDENTIFIED VIA unix_socket OR mysql_native_password USING PASSWORD('CHANGE_ME')"
mariadb < src/main/resources/schema.sql
